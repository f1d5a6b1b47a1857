// Stand-in of the maker's network library networklibs (not published): only what this app calls.
package com.bazooka.networklibs.core;

/** The server's calls; no line of this app calls one yet. */
public interface ApiService {
}
