/*
 * Declares a member-less class whose private constructor blocks outside instantiation.
 */
package util.random

class NonInstantiable private constructor()
