/*
 * Stand-in for the core server (not part of this project): what a wiki text is rendered
 * in: the engine, the page and the verifier of its links.
 */
package com.vasoftware.sf.common.wiki;

public interface WikiContext {
    void setLinkVerifier(SfLinkVerifier linkVerifier);
}
