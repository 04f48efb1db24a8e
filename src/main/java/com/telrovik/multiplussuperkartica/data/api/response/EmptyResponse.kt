/*
 * A class with no properties; an instance carries no data beyond its type.
 */
package com.telrovik.multiplussuperkartica.data.api.response

class EmptyResponse
