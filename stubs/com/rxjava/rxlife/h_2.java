// Stand-in for RxLife's lifecycle binder (com.rxjava.rxlife.h_2), which no registry serves.
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public class h_2 {

    final LifecycleOwner owner;

    private h_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    /** Binds a call to owner's lifecycle. */
    public static h_2 c(LifecycleOwner owner) {
        return new h_2(owner);
    }
}
