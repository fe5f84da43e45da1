/*
 * Pairs the list of provider models with the list of ad source models.
 */
package com.elririx.lib.ad.models

data class HubModel(var providers: List<ProviderModel>,
                    var sources: List<SourceModel>)
