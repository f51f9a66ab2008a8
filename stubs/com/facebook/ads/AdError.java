// Stands in for Facebook Audience Network's AdError; ads are not rebuilt here.
package com.facebook.ads;

public class AdError {
}
