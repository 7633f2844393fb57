/*
 * Lets callers ask any downloaded resource for its local file in one way.
 */
package com.pelvovik.model;

/**
 * A downloadable resource: where it is once downloaded.
 */
public interface IApiInfo {
    String getLocalPath();
}
