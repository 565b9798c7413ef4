package com.octo.learnerapp.service;

/**
 * Holds one shared PackageFileCache, built once.
 */
public abstract class ServiceHolder {
    public static final PackageFileCache companion = new PackageFileCache();
}
