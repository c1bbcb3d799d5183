/*
 * Empty public class with no fields, methods or state.
 */
package com.fenromex.ranbheriapp;

public class DataBindingTriggerClass {
}
