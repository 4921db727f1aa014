/*
 * Empty final class with no fields, methods or declared constructors.
 */
package com.quanotix.redstorev2;

public final class TvReferenceApplication_ComponentTreeDeps {
}
