package com.facebook.ads;

// Stand-in for Facebook Audience Network's ad type, which listeners are handed.
public interface Ad {
}
