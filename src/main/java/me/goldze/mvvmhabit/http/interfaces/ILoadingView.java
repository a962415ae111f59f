/*
 * Contract for a view that can show and hide a loading indicator.
 */
package me.goldze.mvvmhabit.http.interfaces;

public interface ILoadingView{
    void showLoadingView();
    void hideLoadingView();
}
