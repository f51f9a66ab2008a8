/*
 * Integer resource identifiers for card view dimensions: the inset shadow, the default elevation
 * and the default corner radius.
 */
package android.support.v7.b;

public final class c
{
    public static final int cardview_compat_inset_shadow;
    public static final int cardview_default_elevation = 2131296404;
    public static final int cardview_default_radius = 2131296405;

    static 
    {
        cardview_compat_inset_shadow = 2131296403;
    }
}
