/*
 * Declares an empty final class with no fields, methods or constructor.
 */
package com.example.raon;

public final class MyApplication_ComponentTreeDeps {
}
