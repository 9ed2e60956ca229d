/*
 * One public static int field, not final, holding a fixed value.
 */
package app.res.ids;

public final class VectorResourceIds {
    public static int abc_vector_test = 2131230882;
}
