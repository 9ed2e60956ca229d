/*
 * Stand-in for Google's native ad templates (a source module of Google's samples, not a served
 * artifact): the styles of a template. The callers set none, and the stand-in template draws one
 * plain box.
 */
package com.google.android.ads.nativetemplates;

public class NativeTemplateStyle {

    private NativeTemplateStyle() {
    }

    public static class Builder {

        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
