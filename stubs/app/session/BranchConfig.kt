// A stand-in for the Branch Android SDK's session config (no Branch Android SDK is served here); not
// the vendor's code.
package app.session

import app.session.module.BranchModule

class BranchConfig private constructor(val module: BranchModule?) {

    class Builder {
        private var module: BranchModule? = null

        fun setModule(module: BranchModule): Builder {
            this.module = module
            return this
        }

        fun build() = BranchConfig(module)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
