package com.octo.learnerapp.service;

/**
 * Holds one shared PackageFileCache, built once with a null argument.
 */
public abstract class ServiceHolder {
    public static final PackageFileCache companion = new PackageFileCache(null);
}
