/*
 * Filters the grid as the query is typed or submitted, through the adapter's Filter, which works
 * asynchronously.
 */
package mobi.lannevel.client.launcher;

import android.widget.SearchView;

import hyp.Loader;

class LauncherQueryListener implements SearchView.OnQueryTextListener{
static{Loader.l(833285838);}
@Override
public boolean onQueryTextChange(String newText){
FullVMLauncherActivity.getAppAdapter(activity).getFilter().filter(newText);
return true;
}
@Override
public boolean onQueryTextSubmit(String query){
// Returning true keeps the SearchView from also sending the query out as a search intent.
FullVMLauncherActivity.getAppAdapter(activity).getFilter().filter(query);
return true;
}
final FullVMLauncherActivity activity;
LauncherQueryListener(FullVMLauncherActivity activity){
this.activity=activity;
}

}
