package `in`.obmeria.obmeria.data.model.response

/**
 * A topic of the drawer: its icon (a drawable id), its name and the id of its category. It is a
 * map key, so equal fields make equal topics.
 */
data class Res(
    val image: Int,
    val name: String?,
    val id: String
)
