/*
 * Empty BaseService subclass that serves as the parent of MigrationService.
 */
package com.belnelio.rl.Services.Migration;

import com.belnelio.rl.Services.BaseService;

public class MigrationBaseService extends BaseService
{
}
