/*
 * Integer resource identifiers for the card view background and shadow colors. They are read as
 * constants wherever those colors are looked up.
 */
package android.support.v7.b;

public final class b
{
    public static final int cardview_dark_background = 2131230811;
    public static final int cardview_light_background = 2131230812;
    public static final int cardview_shadow_end_color;
    public static final int cardview_shadow_start_color;

    static 
    {
        cardview_shadow_end_color = 2131230813;
        cardview_shadow_start_color = 2131230814;
    }
}
