/*
 * Holds the endpoint addresses the app calls. Each is a compile-time constant made by appending an
 * endpoint name to one private base address, so changing the base moves every endpoint at once.
 */
package com.mivalia.godeliverstore.utilities

object ApiUrl {
    private const val baseURL = "https://203.0.113.10/go-deliver/public/restaurant/";
    const val loginRestaurantAdmin = baseURL + "loginRestaurantAdmin"
    const val listDishes = baseURL + "listDishes";
    const val getOutletProfile = baseURL + "getOutletProfile";
    const val editDishes = baseURL + "editDishes";
    const val logout = baseURL + "logout";
    /**
     * ResetPasswordViewModel sends its change-password request to this address.
     */
    const val changePassword = baseURL + "changePassword";
    const val dishesEnableDisable= baseURL + "dishesEnableDisable";
    const val listCurrentOrders= baseURL + "listCurrentOrders";
    const val listPastOrders= baseURL + "listPastOrders";
    const val updateOrderStatus= baseURL + "updateOrderStatus";
    const val newOrders= baseURL + "newOrders";
    const val markReady= baseURL + "markReady";
    const val fileUpload= baseURL + "fileUpload";
    const val getOrders= baseURL + "getOrders";
    const val dishSearch= baseURL + "dishSearch";
    const val homePage= baseURL + "homePage";
}
