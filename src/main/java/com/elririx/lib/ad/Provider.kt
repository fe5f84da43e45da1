package com.elririx.lib.ad

import android.content.Context
import com.elririx.lib.ad.models.ProviderModel

/**
 * An ad provider (an ad SDK set up with its config); its sources request the ads.
 */
abstract class Provider(val ctx: Context, val model: ProviderModel)
