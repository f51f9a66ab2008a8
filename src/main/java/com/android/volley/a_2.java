package com.android.volley;

/**
 * Queues a request onto the dispatcher's b queue from a separate thread so the caller does not
 * block.
 */
class a_2 implements Runnable {
    final Request a;
    final CacheDispatcher b;

    a_2(CacheDispatcher cachedispatcher, Request request) {
        b = cachedispatcher;
        a = request;
    }

    /**
     * An interrupt while waiting to enqueue drops the request silently.
     */
    public void run() {
        try {
            b.b.put(a);
            return;
        } catch (InterruptedException interruptedexception) {
            return;
        }
    }
}
