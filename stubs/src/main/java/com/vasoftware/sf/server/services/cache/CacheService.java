/*
 * Stand-in for the core server (not part of this project): named caches of objects by
 * key, kept in memory until replaced.
 */
package com.vasoftware.sf.server.services.cache;

import java.util.HashMap;
import java.util.Map;

public class CacheService {
    /** Cache by name, each a map of objects by key. */
    private Map mCaches = new HashMap();

    private synchronized Map getCache(String cacheName) {
        Map cache = (Map) mCaches.get(cacheName);
        if (cache == null) {
            cache = new HashMap();
            mCaches.put(cacheName, cache);
        }
        return cache;
    }

    /**
     * Returns the object cached under the key, or null.
     */
    public synchronized Object getCachedObject(String cacheName, Object key) {
        return getCache(cacheName).get(key);
    }

    public synchronized void putCachedObject(String cacheName, Object key, Object value) {
        getCache(cacheName).put(key, value);
    }
}
