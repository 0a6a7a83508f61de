/*
 * Empty subclass of BaseService that LexisNexisService extends; it adds no members.
 */
package com.belnelio.rl.Services.LexisNexis;

import com.belnelio.rl.Services.BaseService;

public class LexisNexisBaseService extends BaseService
{

}
