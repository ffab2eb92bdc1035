package com.facebook.ads;

// Stand-in for Facebook Audience Network's load error; the in-memory ads never fail to load.
public final class AdError {
}
