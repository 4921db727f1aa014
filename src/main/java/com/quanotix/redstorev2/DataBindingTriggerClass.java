/*
 * Empty public class with no fields, methods or declared constructors.
 */
package com.quanotix.redstorev2;

public class DataBindingTriggerClass {

}
