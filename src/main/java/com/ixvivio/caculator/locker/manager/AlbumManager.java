/*
 * Declares an empty public class holding no fields or methods.
 */
package com.ixvivio.caculator.locker.manager;

public class AlbumManager {
}
