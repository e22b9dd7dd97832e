/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package com.beltevex.sbrowser;

public final class SBrowserApp_ComponentTreeDeps {
}
