/*
 * Declares a class with no fields or methods.
 */
package gov.in.seismo.riseq.utils;

public class CheckPermissions {
}
