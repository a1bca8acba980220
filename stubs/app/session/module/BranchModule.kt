// A stand-in for the Branch Android SDK's session module (no Branch Android SDK is served here); not
// the vendor's code.
package app.session.module

class BranchModule
