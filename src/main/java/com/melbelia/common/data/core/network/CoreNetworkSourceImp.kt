/*
 * Loads content rows, branding and dynamic menus from the API service and converts each response
 * into app models wrapped in Result2. All three fetch methods share one shape: call the service,
 * map the payload and return Success. On any exception they print it, pass it to the reporter and
 * return it as Result2.Error instead of rethrowing. Rows are converted by the row model mapper,
 * while branding and menus are built field by field in this class.
 */
package com.melbelia.common.data.core.network

import api.model.Result2
import androidx.diffing.Reporter
import rowmapping.CoreNetworkMapper
import rowmapping.RowModelMapper
import app.model2.Branding
import app.model2.DynamicMenu
import app.remote.ContentSource
import rows.DynamicRow
import api.ApiService

internal class CoreNetworkSourceImp(
    private val apiService: ApiService,
    private val coreNetworkMapper: CoreNetworkMapper,
    private val dynamicRowDataMapper: RowModelMapper,
    private val logger: Reporter
) : ContentSource {

    override suspend fun fetchItems(): Result2<List<DynamicRow>> {
        return try {
            val response = apiService.getDynamicRows()
            val rows = dynamicRowDataMapper.toRowModels(response.items)
            Result2.Success(rows)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }
    }

    override suspend fun fetchBranding(): Result2<Branding> {
        return try {
            val response = apiService.getBranding()
            // showEventsCarousel is the inverse of the response's hidden flag, so hidden = true
            // gives false.
            val branding =  Branding(
                companyLogoUrl = response.logoUrl,
                companyPrimaryColor = response.primaryColor,
                showEventsCarousel = !response.eventsCarousel.hidden
            )
            Result2.Success(branding)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }
    }
    override suspend fun fetchDynamicMenus(): Result2<List<DynamicMenu>> {
        return try {
            val response = apiService.getDynamicMenus()
            // Menus keep the order of the response items, and nothing here sorts them by position.
            val menus = response.items.map {
                DynamicMenu(
                    id = it.menuId,
                    name = it.menuName,
                    icon = it.icon,
                    position = it.position,
                    state = it.state
                )
            }
            Result2.Success(menus)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result2.Error(e)
        }
    }
}
