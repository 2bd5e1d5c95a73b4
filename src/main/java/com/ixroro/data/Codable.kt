package com.ixroro.data

/**
 * A response class that converts itself to its core model.
 */
interface Codable<T> {
    fun toCore(): T
}
