/*
 * The HTTP verbs an ApiEndpoint can name; no others are modeled.
 */
package http

enum class HttpMethod { GET, POST, PUT, DELETE }
