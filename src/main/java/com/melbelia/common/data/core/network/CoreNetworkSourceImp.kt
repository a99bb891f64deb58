package com.melbelia.common.data.core.network

import core.Result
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

    override suspend fun getDynamicRowsConfig(): Result<List<DynamicRow>> {
        return try {
            val response = apiService.getDynamicRows()
            val rows = dynamicRowDataMapper.toRowModels(response.items)
            Result.Success(rows)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result.Failure(e)
        }
    }

    override suspend fun getBranding(): Result<Branding> {
        return try {
            val response = apiService.getBranding()
            val branding =  Branding(
                title = response.logoUrl,
                primaryColor = response.primaryColor,
                carouselActive = !response.eventsCarousel.hidden
            )
            Result.Success(branding)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result.Failure(e)
        }
    }
    override suspend fun getRemoteDynamicMenus(): Result<List<DynamicMenu>> {
        return try {
            val response = apiService.getDynamicMenus()
            // Menus keep the response order; position is copied as-is, not used for sorting. Empty
            // items gives Success with an empty list.
            val menus = response.items.map {
                DynamicMenu(
                    menuId = it.menuId,
                    menuName = it.menuName,
                    icon = it.icon,
                    position = it.position,
                    state = it.state
                )
            }
            Result.Success(menus)
        } catch (e: Exception) {
            e.printStackTrace()
            logger.reportError(e)
            Result.Failure(e)
        }
    }
}
