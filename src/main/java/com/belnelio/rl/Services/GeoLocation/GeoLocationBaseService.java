/*
 * Adds no members; all behaviour comes from GeoLocationBaseServiceWrapper.
 */
package com.belnelio.rl.Services.GeoLocation;

public class GeoLocationBaseService extends GeoLocationBaseServiceWrapper {}
