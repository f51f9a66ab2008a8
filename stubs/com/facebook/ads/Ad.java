// Stands in for Facebook Audience Network's Ad; ads are not rebuilt here.
package com.facebook.ads;

public interface Ad {
}
