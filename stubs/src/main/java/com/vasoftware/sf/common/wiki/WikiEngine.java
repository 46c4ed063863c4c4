/*
 * Stand-in for the core server (not part of this project): the wiki engine. Rendering is
 * not rebuilt here (see WikiTranslator), so the engine holds nothing.
 */
package com.vasoftware.sf.common.wiki;

public class WikiEngine {
}
