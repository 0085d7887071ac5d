package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renrafen.glie.UrlModelsModule;

import java.util.Collections;
import java.util.Set;

import mivatia.ai.utils.glide.MyAppGlideModule;

/**
 * The class that Glide's annotation processor writes for an app (the build runs no annotation
 * processor): Glide finds it by name and runs the library module, then the app's module.
 */
@SuppressWarnings("unused")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final MyAppGlideModule appGlideModule = new MyAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        new UrlModelsModule().registerComponents(context, glide, registry);
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
