package com.lanletia.helpers;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public class LiveDataUtil {

    /** Delivers the next value to the observer once, then stops observing. */
    public static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                // Removed before forwarding, so a value the observer sets itself is not delivered
                // again.
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
