// Stand-in for Google Play services' Scope: an authorisation a client asks for.
package com.google.android.gms.common.api;

public final class Scope {
}
