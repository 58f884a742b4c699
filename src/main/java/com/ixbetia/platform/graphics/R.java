package com.ixbetia.platform.graphics;

public final class R {
    private R() {
    }
}
