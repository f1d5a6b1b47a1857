// Stand-in of the maker's unpublished networklibs: called members only.
package com.bazooka.networklibs.core;

/** The server's calls; no line of this app calls one yet. */
public interface ApiService {
}
