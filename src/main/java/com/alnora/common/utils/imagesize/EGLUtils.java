/*
 * Finds the largest texture edge the GPU accepts by creating a throwaway 1 by 1 pbuffer OpenGL ES
 * 2 context and reading GL_MAX_TEXTURE_SIZE. The first call runs the query under the class lock
 * and caches the result in a static field, and later calls return the cache. Any failure,
 * including a Throwable from a missing EGL, falls back to DEFAULT_MAX_TEXTURE_SIZE.
 */
package com.alnora.common.utils.imagesize;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.os.Build;

/**
 * 查询 OpenGL 纹理的最大边长（图片超过它时 ImageView 显示不出来）
 */
public class EGLUtils {

    /**
     * 取不到 EGL 时（如模拟环境）用的值
     */
    public static final int DEFAULT_MAX_TEXTURE_SIZE = 4096;

    /**
     * 0 means not yet queried; after the first call it always holds a positive value, so the query
     * runs once.
     */
    private static int maxTextureSize;

    /**
     * 用 EGL14 建一个 1x1 的离屏环境查询 GL_MAX_TEXTURE_SIZE，结果缓存
     */
    public static synchronized int getMaxTextureEgl14() {
        if (maxTextureSize <= 0) {
            int size = 0;
            try {
                size = queryMaxTextureSize();
            } catch (Throwable ignored) {
                // 没有 EGL 实现
            }
            maxTextureSize = size > 0 ? size : DEFAULT_MAX_TEXTURE_SIZE;
        }
        return maxTextureSize;
    }

    private static int queryMaxTextureSize() {
        // EGL14 is only available from API 17; older versions report 0 and get the default.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return 0;
        }
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        if (display == null || display == EGL14.EGL_NO_DISPLAY) {
            return 0;
        }
        int[] version = new int[2];
        // The major and minor versions are written into version[0] and version[1].
        if (!EGL14.eglInitialize(display, version, 0, version, 1)) {
            return 0;
        }
        EGLSurface surface = null;
        EGLContext context = null;
        try {
            // Asks for an RGBA8888 config that can render OpenGL ES 2 into a pbuffer.
            int[] configAttributes = {
                    EGL14.EGL_RED_SIZE, 8,
                    EGL14.EGL_GREEN_SIZE, 8,
                    EGL14.EGL_BLUE_SIZE, 8,
                    EGL14.EGL_ALPHA_SIZE, 8,
                    EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                    EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT,
                    EGL14.EGL_NONE
            };
            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];
            // Only one config is requested; zero matches return 0.
            if (!EGL14.eglChooseConfig(display, configAttributes, 0, configs, 0, 1, numConfigs, 0)
                    || numConfigs[0] == 0 || configs[0] == null) {
                return 0;
            }
            int[] surfaceAttributes = {EGL14.EGL_WIDTH, 1, EGL14.EGL_HEIGHT, 1, EGL14.EGL_NONE};
            surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttributes, 0);
            int[] contextAttributes = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttributes, 0);
            // A GL query needs a current context, so the size is read only after eglMakeCurrent
            // succeeds.
            if (surface == null || surface == EGL14.EGL_NO_SURFACE
                    || context == null || context == EGL14.EGL_NO_CONTEXT
                    || !EGL14.eglMakeCurrent(display, surface, surface, context)) {
                return 0;
            }
            int[] size = new int[1];
            GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0);
            return size[0];
        } finally {
            // Runs on every return inside the try: it unbinds the context from this thread,
            // destroys whatever was created, then terminates the display.
            EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (surface != null && surface != EGL14.EGL_NO_SURFACE) {
                EGL14.eglDestroySurface(display, surface);
            }
            if (context != null && context != EGL14.EGL_NO_CONTEXT) {
                EGL14.eglDestroyContext(display, context);
            }
            EGL14.eglTerminate(display);
        }
    }
}
