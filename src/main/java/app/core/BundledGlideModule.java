package app.core;

import com.bumptech.glide.module.LibraryGlideModule;

/**
 * Stand-in for the library Glide module that the app's generated Glide code registers first. The
 * library that shipped it is not known, so it adds no components and Glide keeps its defaults.
 */
public final class BundledGlideModule extends LibraryGlideModule {
}
