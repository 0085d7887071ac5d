package initialization

import app.init.InitError

/** Result of one platform SDK initialisation, told to each caller with the index it asked with. */
interface InitCallback {

    fun onInitSuccess(index: Int)

    fun onInitFailure(index: Int, error: InitError)
}
