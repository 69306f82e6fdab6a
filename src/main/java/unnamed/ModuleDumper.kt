/*
 * On construction, writes the serializers module through a DumpWriter unless it equals
 * EmptySerializersModule().
 */
package unnamed

private class ModuleDumper(
    configuration: bn9,
    module: nlg
) : JsonFormat(configuration, module) {
    init {
        this.dumpModule()
    }

    fun dumpModule() {
        if (serializersModule == EmptySerializersModule()) return
        serializersModule.dumpTo(DumpWriter(configuration))
    }
}
