// Stand-in for AndroidPicker's area entities (cn.qqtheme.framework.entity), which no registry
// serves. Gson fills them from assets/city.json:
// [{"areaName": "..", "cities": [{"areaName": "..", "counties": [{"areaName": ".."}]}]}]
// Each shows as its name in the pickers.
package cn.qqtheme.framework.entity

class Province(val areaName: String = "", val cities: List<City> = emptyList()) {
    override fun toString() = areaName
}

class City(val areaName: String = "", val counties: List<County> = emptyList()) {
    override fun toString() = areaName
}

class County(val areaName: String = "") {
    override fun toString() = areaName
}
