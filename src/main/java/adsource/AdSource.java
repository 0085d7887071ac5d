package adsource;

import controller.AdController2;

/**
 * A platform controller as the parallel loader hands it to the load strategy: the source a loaded or
 * failed ad came from. Every {@link controller.ChainedAdController} is one.
 */
public interface AdSource extends AdController2 {
}
