package com.alnemex;

/**
 * Marks a GIF panel page; it has no calls of its own.
 */
public interface GifCallback {
}
